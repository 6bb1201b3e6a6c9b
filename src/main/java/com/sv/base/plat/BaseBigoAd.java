/*
 * Bigo ads are told the outcome of each pick: the winner hears the runner-up's price and source,
 * the runner-up hears the winner's.
 */
package com.sv.base.plat;

public interface BaseBigoAd {
    void notifyWin(Double price, String source);

    void notifyLoss(Double price, String source);
}
