// Stand-in for Firebase Auth's ktx extension (not the real library): Firebase.auth gives the
// FirebaseAuth stand-in of the running Application.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
