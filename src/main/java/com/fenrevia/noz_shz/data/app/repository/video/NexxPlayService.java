package com.fenrevia.noz_shz.data.app.repository.video;

/** The video player service handed to the ressort pager; the app calls none of its members. */
public class NexxPlayService
{
}
