/*
 * Server stand-in: about, feedback, gift tickets, coupons, messages, deals, tips, shop join.
 */
package stubserver;

class InfoServices {

    static void register(StubServer server) {
    }
}
