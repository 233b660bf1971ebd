package com.dorvanex.ymaxvpnlib;

public final class R {
  private R() {}
}
