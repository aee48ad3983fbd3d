/*
 * Server stand-in: the start chain's data, shops, goods, themes, orders, favourites and reservations.
 */
package stubserver;

class ShopServices {

    static void register(StubServer server) {
    }
}
