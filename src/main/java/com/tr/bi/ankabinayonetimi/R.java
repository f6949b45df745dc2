package com.tr.bi.ankabinayonetimi;

public final class R {
  private R() {}

  public static final class color {
    public static int black=2131034283;

    public static int ic_launcher_background=2131034362;

    public static int purple_200=2131034894;

    public static int purple_500=2131034895;

    public static int purple_700=2131034896;

    public static int teal_200=2131034909;

    public static int teal_700=2131034910;

    public static int white=2131034914;

    private color() {}
  }

  public static final class dimen {
    public static int fab_margin=2131100575;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_launcher_background=2131165386;

    public static int ic_launcher_foreground=2131165387;

    private drawable() {}
  }

  public static final class id {
    public static int action_feedback=2131230819;

    public static int action_rate_our_app=2131230833;

    public static int action_share_our_app=2131230834;

    private id() {}
  }

  public static final class layout {
    public static int activity_main=2131427356;

    private layout() {}
  }

  public static final class menu {
    public static int menu_main=2131558402;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=2131623936;

    public static int ic_launcher_foreground=2131623937;

    public static int ic_launcher_round=2131623938;

    private mipmap() {}
  }

  public static final class style {
    public static int Intro_Description=2131886379;

    public static int Intro_title=2131886380;

    public static int Shadow_Border=2131886432;

    public static int Shadow_Border_Vertical=2131886433;

    public static int Theme_BestWebsMobileApp=2131886683;

    public static int Theme_BestWebsMobileApp_AppBarOverlay=2131886684;

    public static int Theme_BestWebsMobileApp_PopupOverlay=2131886685;

    private style() {}
  }

}
