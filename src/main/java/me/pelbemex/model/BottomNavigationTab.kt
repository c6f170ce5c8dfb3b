/*
 * Enum giving each tab an explicit index from 0 to 4 that matches declaration order, plus a Korean
 * label.
 */
package me.pelbemex.model

enum class BottomNavigationTab(val index: Int, val label: String) {
    HOME(0, "홈"),
    ORIGINAL(1, "오리지널"),
    SEARCH(2, "검색"),
    LIBRARY(3, "보관함"),
    MYPAGE(4, "마이페이지");
}
