/*
 * Empty final class with no members or behaviour.
 */
package com.norrelor.app.util;

public final class DataLoader {
}
