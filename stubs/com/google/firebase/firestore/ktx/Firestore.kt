// Stand-in for Firestore's ktx extension (not the real library): Firebase.firestore gives the
// FirebaseFirestore stand-in of the running Application.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
