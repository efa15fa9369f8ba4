package com.norrelor.app.util;

public final class SearchHelper {
}
