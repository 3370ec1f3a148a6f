/*
 * Receives the picked province, city and county names with their codes.
 */
package com.example.libbase.listener;

public interface OnSelectedCityListener {

    public void onSelected(String provinceName, String provinceCode, String cityName, String cityCode, String countyName, String countyCode);
}
