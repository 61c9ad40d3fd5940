package com.evdara.bbzf.model;

/**
 * 房源分页，与 PreferHouseModel 同为 records 列表
 */
public class NewHouseDates extends PreferHouseModel {
}
