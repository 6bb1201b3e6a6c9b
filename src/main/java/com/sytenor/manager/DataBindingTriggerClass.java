/*
 * Empty class whose only content is the @BindingBuildInfo annotation.
 */
package com.sytenor.manager;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {

}
