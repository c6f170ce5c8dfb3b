/*
 * Keeps a single shared map from each bottom-navigation tab to a reload flag, with all five listed
 * tabs starting at false.
 */
package me.pelbemex.web;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import me.pelbemex.model.BottomNavigationTab;

public final class TabReloadState {
    public static final TabReloadState INSTANCE = new TabReloadState();
    /**
     * Static and built with Kotlin's mutableMapOf, so it is one mutable map that callers can
     * update in place.
     */
    private static Map<BottomNavigationTab, Boolean> reloadState = MapsKt.mutableMapOf(
            new Pair<>(BottomNavigationTab.HOME, false),
            new Pair<>(BottomNavigationTab.ORIGINAL, false),
            new Pair<>(BottomNavigationTab.SEARCH, false),
            new Pair<>(BottomNavigationTab.LIBRARY, false),
            new Pair<>(BottomNavigationTab.MYPAGE, false)
    );

    private TabReloadState() {
    }

    /**
     * Returns the live map itself, so a flag set by one caller is seen by every other.
     */
    public final Map<BottomNavigationTab, Boolean> getReloadState() {
        return reloadState;
    }
}
