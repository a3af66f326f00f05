// Stand-in for the attribution SDK (not rebuilt here): it reports an organic install, no campaign data.
package com.appsflyer.internal;

public final class ah {
    public static String dataAF = "";
}
