/*
 * Holds one shared ThumbUrlBuilder. getInstance returns null until init runs, and each init call
 * replaces the instance.
 */
package tv.calbeto.android.play.util;

import tv.calbeto.android.play.persistant.UserData;

public class ThumbUrlBuilderProvider {
  private static ThumbUrlBuilder instance;

  private ThumbUrlBuilderProvider() {
  }

  public static ThumbUrlBuilder getInstance() {
    return instance;
  }

  public static ThumbUrlBuilder init(UserData userData) {
    instance=new ThumbUrlBuilder(userData);
    return instance;
  }
}
