/*
 * Server stand-in: accounts, invite codes, albums, quick login and points.
 */
package stubserver;

class AccountServices {

    static void register(StubServer server) {
    }
}
