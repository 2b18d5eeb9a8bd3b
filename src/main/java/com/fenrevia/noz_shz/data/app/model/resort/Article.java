package com.fenrevia.noz_shz.data.app.model.resort;

/** An article of a ressort list or of the search results, as the backend serves it (JSON, parsed by Gson). */
public class Article {
    public int articleId;
    public String title;
    public String type;
    public String lastModifiedDate;
    public String ampLink;
    public String shareLink;
}
