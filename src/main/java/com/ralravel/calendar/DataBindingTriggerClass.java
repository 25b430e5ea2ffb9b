/*
 * Carries the BindingBuildInfo annotation on an empty class body.
 */
package com.ralravel.calendar;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
