// Stand-in for the Alipay SDK: the result of a pay page's payment; none is ever made.
package com.alipay.sdk.util;

public class H5PayResultModel {
}
