package com.valrotra.nc.util;

import java.util.List;

/**
 * 伪分页工具类
 * 
 */
public class PageUtil {
	/**
	 * 当前页要展现哪些数据
	 * @param list 所有记录集合
	 * @param pageNum 当前页
	 * @param pageSize 每页显示的行数
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List startPage(List list, Integer pageNum, Integer pageSize) {
		// Null or empty input gives null, not an empty list.
		if (list == null) {
			return null;
		}
		if (list.size() == 0) {
			return null;
		}
		// 记录总数
		Integer count = list.size();
		// 页数
		Integer pageCount = 0;
		// Ceiling division: 25 records with pageSize 10 give 3 pages, and page 3 covers indices 20
		// to 24.
		if (count % pageSize == 0) {
			pageCount = count / pageSize;
		} else {
			pageCount = count / pageSize + 1;
		}
		// fromIndex 开始位置
		// toIndex 结束位置 不包含此下标
		int fromIndex = 0;
		int toIndex = 0;
		// pageNum is 1-based; values outside 1..pageCount make subList throw.
		if (!pageNum.equals(pageCount)) {// 判断是否为最后一页
			fromIndex = (pageNum - 1) * pageSize;
			toIndex = fromIndex + pageSize;
		} else {
			fromIndex = (pageNum - 1) * pageSize;
			toIndex = count;
		}
		//返回这个List中索引之间的部分视图（fromIndex，包括）和toIndex（不包括）
		List pageList = list.subList(fromIndex, toIndex);
		return pageList;
	}
}
