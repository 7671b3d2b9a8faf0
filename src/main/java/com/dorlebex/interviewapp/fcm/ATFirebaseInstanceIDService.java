/*
 * Declares an instance ID service subclass that adds no behaviour of its own.
 */
package com.dorlebex.interviewapp.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class ATFirebaseInstanceIDService extends FirebaseInstanceIdService {

}
