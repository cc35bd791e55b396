// Stand-in for the Vungle ad SDK's play settings (com.vungle.warren.AdConfig); the defaults are all
// that is used.
package com.vungle.warren;

public class AdConfig
{
}
