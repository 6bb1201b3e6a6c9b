package com.sv.manager.container;

import com.sv.base.BaseAd;

/**
 * Holds one configured ad source and its ad; every field starts at zero or empty.
 */
public class BaseAdContainer<T extends BaseAd>{

    public double weight = 0;
    public double lastRevenue = 0;
    public int platform = 0;
    public int adType = 0;
    public String unitId = "";
    public T ad;
    public  int priority = 0;

}
