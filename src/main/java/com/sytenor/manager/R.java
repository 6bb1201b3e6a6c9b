package com.sytenor.manager;

public final class R {
  public static final class attr {
  }

  public static final class color {
  }

  public static final class drawable {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class mipmap {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] attributeIds = new int[] {
      2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
      2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
      2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264
    };
  }

  public static final class xml {
  }
}
