/*
 * Declares only empty nested classes under Constants, none holding any members.
 */
package com.sytenor.manager.constants

class Constants {
    class SP

    class Auid

    class ArgumentExtra

    class IntentExtra

    class PlacementId


    class Config


    class KEY
    class Notification
}
