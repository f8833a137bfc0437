package com.evvito.insetter;

public final class R
{
    private R()
    {
    }
}
