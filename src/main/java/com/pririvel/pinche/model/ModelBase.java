package com.pririvel.pinche.model;

/**
 * 返回结果的数据模型基类
 */
public class ModelBase extends JsonModel
{
}
