package com.fenrevia.noz_shz.data.app.repository;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads JSON from the news backend. Its base URL is the setting {@code news.backend.url}
 * (a system property), read on each request.
 */
public class BackendClient
{
    public static final String BASE_URL_SETTING = "news.backend.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public final Gson gson = new Gson();

    public static String getBaseUrl()
    {
        return System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
    }

    /** Loads {@code path} (relative to the base URL, may carry a query) and parses it as {@code type}. */
    public <T> T get(String path, Type type) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(new URL(getBaseUrl()), path).openConnection();
        try
        {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK)
            {
                throw new IOException("HTTP " + code + " for " + connection.getURL());
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
            {
                return gson.fromJson(reader, type);
            }
        }
        finally
        {
            connection.disconnect();
        }
    }
}
