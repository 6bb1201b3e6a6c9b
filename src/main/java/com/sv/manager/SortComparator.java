package com.sv.manager;

import com.sv.manager.container.BaseAdContainer;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Mode 0 orders containers by lastRevenue, highest first. Mode 1 orders them by priority,
 * highest first. Any other mode hands both arguments to target as a Function2.
 */
public final class SortComparator implements Comparator {
    public final int mode;
    public final Object target;

    @Override // java.util.Comparator
    public final int compare(Object adContainer, Object adContainer2) {
        switch (this.mode) {
            case 0: {
                BaseAdContainer first = (BaseAdContainer) adContainer;
                BaseAdContainer second = (BaseAdContainer) adContainer2;
                return Double.compare(second.lastRevenue, first.lastRevenue);
            }
            case 1: {
                BaseAdContainer first = (BaseAdContainer) adContainer;
                BaseAdContainer second = (BaseAdContainer) adContainer2;
                return Integer.compare(second.priority, first.priority);
            }
            default:
                return FunctionCompare.compare((Function2) this.target, adContainer, adContainer2);
        }
    }

    /**
     * For modes 0 and 1, target is the owning BaseAdManager.
     */
    public SortComparator(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
