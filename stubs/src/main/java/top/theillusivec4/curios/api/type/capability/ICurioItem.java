// Stand-in for the Curios API's ICurioItem: marks an item Curios treats as a curio.
package top.theillusivec4.curios.api.type.capability;

public interface ICurioItem {
}
