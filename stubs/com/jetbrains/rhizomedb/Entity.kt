// Stand-in for the host's entity database: only the members the plug-in calls.
package com.jetbrains.rhizomedb

@RequiresOptIn
annotation class DBInternalImplementation

interface Entity

interface LegacyEntity : Entity
