/*
 * Declares an empty ViewModel that holds no state and exposes no members.
 */
package com.elneren.antitheftapp.ui.activities.home.ui.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
