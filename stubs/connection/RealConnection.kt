// Stand-in for OkHttp's connection and TLS handshake: the peer certificates it got.
package connection

import java.security.cert.Certificate

class RealConnection(val handshake: Handshake?)

class Handshake(private val certificates: List<Certificate>) {
    fun peerCertificates(): List<Certificate> = certificates
}
