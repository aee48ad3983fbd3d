/*
 * Server stand-in: comments, scores, photo yard, photos and upload, votes, photo intro, share texts.
 */
package stubserver;

class PhotoServices {

    static void register(StubServer server) {
    }
}
