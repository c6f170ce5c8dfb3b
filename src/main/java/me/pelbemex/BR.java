/*
 * Maps each binding variable name to the small int id that generated bindings switch on in
 * setVariable, so models such as the vh_* Epoxy models pass BR.item or BR.user rather than a name
 * string. The ids are shared across all layouts: a name has one id no matter which layout declares
 * it, and passing an id that a layout does not declare makes setVariable return false.
 */
package me.pelbemex;

/**
 * Ids of the bindable variables, as the Impl classes hard-code them in setVariable and
 * notifyPropertyChanged. Names are in ASCII order of their ids; 15 is not used.
 */
public class BR {
  /**
   * Id 0 is the one that notifyChange reports, so a callback that receives it refreshes every
   * variable of the binding instead of a single one.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int balloon = 2;

  public static final int clickListener = 3;

  public static final int curationType = 4;

  public static final int currentBalloon = 5;

  public static final int data = 6;

  public static final int dialog = 7;

  public static final int discountPercentage = 8;

  public static final int dotClickListener = 9;

  public static final int emailTimeStampViewModel = 10;

  public static final int fragment = 11;

  public static final int hasChildren = 12;

  public static final int idx = 13;

  public static final int imageResource = 14;

  public static final int introduce = 16;

  public static final int isConnected = 17;

  public static final int isFirst = 18;

  public static final int isLast = 19;

  public static final int isRecent = 20;

  public static final int isStoryAd = 21;

  public static final int item = 22;

  public static final int likeClickListener = 23;

  public static final int live = 24;

  public static final int message = 25;

  public static final int name = 26;

  public static final int nickname = 27;

  public static final int notice = 28;

  public static final int radius = 29;

  public static final int rank = 30;

  public static final int rank1 = 31;

  public static final int rank2 = 32;

  public static final int recentEpisodeCount = 33;

  public static final int rentalDuration = 34;

  public static final int rouletteBalloon = 35;

  public static final int showMore = 36;

  public static final int text = 37;

  public static final int thumbnailType = 38;

  public static final int user = 39;

  public static final int user1 = 40;

  public static final int user2 = 41;

  public static final int user3 = 42;

  public static final int userCount = 43;

  public static final int view = 44;

  public static final int vm = 45;

  public static final int waitfreeDuration = 46;
}
