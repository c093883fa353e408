// Stand-in for Drake Net's request method enum.
package com.drake.net.request

enum class Method { GET, POST, PUT, DELETE, HEAD, PATCH }
