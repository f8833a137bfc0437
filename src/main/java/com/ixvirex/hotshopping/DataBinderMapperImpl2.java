package com.ixvirex.hotshopping;

import androidx.databinding.BindingBuildInfo;

/**
 * Empty marker class that carries only the binding build annotation.
 */
@BindingBuildInfo
public class DataBinderMapperImpl2
{
}
