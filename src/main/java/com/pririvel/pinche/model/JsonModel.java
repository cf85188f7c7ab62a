/*
 * Base for server response models; parse does nothing by default.
 */
package com.pririvel.pinche.model;

import org.json.JsonValue;

/**
 * 与服务器通信的数据结构。
 */
public class JsonModel
{
  public void parse(JsonValue json) {}
}
