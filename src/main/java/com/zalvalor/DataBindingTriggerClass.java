package com.zalvalor;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is triggering generation of data binding code.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
