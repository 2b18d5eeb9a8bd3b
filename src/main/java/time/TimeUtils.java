/*
 * Gives the current wall-clock time in whole Unix seconds.
 */
package time;

public class TimeUtils
{
    public static long currentTimeSeconds()
    {
        // Integer division truncates: 1700000000999 ms gives 1700000000.
        return System.currentTimeMillis() / 1000;
    }
}
