/*
 * Application state enum whose only constant is INITIAL.
 */
package com.norrelor.app;

public enum AppState
{
	INITIAL
}
