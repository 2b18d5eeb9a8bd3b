package com.fenrevia.noz_shz.data.app.model.audio.playlist;

/**
 * An entry of the audio playlist: the article it reads out.
 */
public class PlaylistItem
{
    public ArticleMetaData articleMetaData;

    public static class ArticleMetaData
    {
        public String title;
    }
}
