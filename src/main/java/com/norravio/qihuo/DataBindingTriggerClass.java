package com.norravio.qihuo;

/**
 * Empty placeholder class for data binding; it does nothing.
 */
public class DataBindingTriggerClass {
}
