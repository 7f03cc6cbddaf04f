// Stand-in for the ads SDK's client singleton (no ad network here): c reads its flags.
package i3;

import j4.br;

public final class p_2 {
    public static final p_2 d = new p_2();

    public final br c = new br();
}
