package com.pririvel.pinche.model;

import org.a.a.a_2;

/**
 * 与服务器通信的数据结构。
 */
public class JsonModel
{
  /**
   * Does nothing by default; subclasses fill their fields from a parsed reply.
   */
  public void parse(a_2 json) {}
}
