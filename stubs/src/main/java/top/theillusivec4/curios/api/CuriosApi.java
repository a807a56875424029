// Stand-in for the Curios API's CuriosApi.
package top.theillusivec4.curios.api;

import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
    public static final String MODID = "curios";
    private static final ICuriosHelper HELPER = new ICuriosHelper();

    public static ICuriosHelper getCuriosHelper() { return HELPER; }
}
