package com.fenrevia.noz_shz.data.app.repository.audio;

import com.fenrevia.noz_shz.App;

import java.io.File;

public class AudioRepository
{
    /** Feature switches of the audio part: the player bar, the playlist and its download. */
    public static boolean HAS_AUDIO_FEATURE = true;
    public static boolean SHOW_PLAYLIST = true;
    public static boolean CAN_DOWNLOAD_PLAYLIST = true;

    /** The folder of the downloaded playlist audio. */
    public File getDownloadFolder()
    {
        return new File(App.instance.getFilesDir(), "audio");
    }

    /** Bytes used by the downloaded audio. */
    public long getUsedStorage()
    {
        long used = 0L;
        File[] files = getDownloadFolder().listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                used += file.length();
            }
        }
        return used;
    }

    /** Deletes the downloaded playlist audio. */
    public void deletePlaylist()
    {
        File[] files = getDownloadFolder().listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                file.delete();
            }
        }
    }
}
