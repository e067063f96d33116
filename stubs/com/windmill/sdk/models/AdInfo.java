// Stand-in for the WindMill (Sigmob) ad SDK (com.windmill.sdk): what an ad event is about.
package com.windmill.sdk.models;

public class AdInfo {
}
