package com.teltavik.manga.page.novel.bean;

/**
 * Reading statistics, named only as a return type of the service interface.
 */
public class ReadStatisticBean {

}
