/*
 * Adds a page index and page size, defaulting to 0 and 10.
 */
package com.pririvel.pinche.model;

public class PagedModel
  extends ModelBase
{
  public int pageSize = 10;
  public int page = 0;
}
