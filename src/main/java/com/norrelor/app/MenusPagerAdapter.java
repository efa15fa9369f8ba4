package com.norrelor.app;

final class MenusPagerAdapter
{
}
