package com.pririvel.pinche.model;

import com.pririvel.pinche.utils.DateUtil;

import java.util.Date;

/**
 * 行程时间的数据结构。
 */
public final class TripTime extends JsonModel
{
  public double minLat;
  public double maxLat;
  public double minLng;
  public double maxLng;
  public String text = "";
  public String hint = "";
  public int dayCount = 3;
  public Date endDate;
  public Date startDate;
  
  /**
   * Returns -1 for no date, 1 for a time before 13:00 and 2 for a later one.
   */
  public static int classifyDate(Date date)
  {
    if (date == null) {
      return -1;
    } else {
      return DateUtil.isMorning(date) ? 1 : 2;
    }
  }
}
