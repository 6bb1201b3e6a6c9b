package com.sv.manager.container;

import com.sv.base.BaseAd;

/**
 * Holds per-ad counters and revenue; every field starts at zero or empty.
 */
public class BaseAdContainer<T extends BaseAd>{

    public double revenue = 0;
    public double lastRevenue = 0;
    public int loadCount = 0;
    public int showCount = 0;
    public String adSource = "";
    public T ad;
    public  int type = 0;

}
